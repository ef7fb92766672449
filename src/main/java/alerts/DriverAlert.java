package alerts;

import androidx.lifecycle.MutableLiveData;

/**
 * One real-time driver alert. Types: 1 safety risk, 2 eco driving, 3 over-speeding, 4 fatigue,
 * 10 cleared (no risk). An alert made with the no-argument constructor is empty (type 0).
 */
public class DriverAlert {

    public static final int TYPE_CLEARED = 10;

    private final int type;
    private final int info;
    private final MutableLiveData<Integer> speed;

    public DriverAlert() {
        this(0, 0);
    }

    /**
     * @param type the alert type
     * @param info the extra value sent with the alert; for over-speeding, the count shown to the driver
     */
    public DriverAlert(int type, int info) {
        this.type = type;
        this.info = info;
        this.speed = new MutableLiveData<>(info);
    }

    public int getType() {
        return type;
    }

    public int getInfo() {
        return info;
    }

    /** The value shown as text for an over-speeding alert. */
    public MutableLiveData<Integer> getSpeed() {
        return speed;
    }
}
