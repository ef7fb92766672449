package onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Holds the latest onboarding status of a MessageRepository. The first observer added starts the
 * onboarding steps if they have not run yet, so the status is worked out even while no screen is
 * shown.
 */
public class OnboardingController {
    private final MessageRepository repository;
    private final MutableLiveData<MessageRepository.MessageState> status = new MutableLiveData<>();

    OnboardingController(MessageRepository repository) {
        this.repository = repository;
    }

    public void addObserver(Observer<MessageRepository.MessageState> observer) {
        status.observeForever(observer);
        repository.start();
    }

    public void removeObserver(Observer<MessageRepository.MessageState> observer) {
        status.removeObserver(observer);
    }

    public MessageRepository.MessageState getValue() {
        return status.getValue();
    }

    public boolean isComplete() {
        return MessageRepository.MessageState.COMPLETE == status.getValue();
    }

    void setValue(MessageRepository.MessageState state) {
        status.setValue(state);
    }
}
