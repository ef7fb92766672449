/*
 * Local odometer reading that is built from an API response by FromOdoData and turned into a
 * request body by toOdoReadingBody. The Gson names match the field names.
 */
package com.oblazo.zenefleet.db.entity;

import com.oblazo.zenefleet.model.OdometerReadingResponse;
import com.oblazo.zenefleet.model.server.OdoReadingBody;

import com.google.gson.annotations.SerializedName;

public class OdometerReadingEntity {
    @SerializedName("id")
    public int id;
    @SerializedName("key")
    public String key;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("source")
    public String source;
    @SerializedName("measurementSystem")
    public String measurementSystem;
    @SerializedName("value")
    public int value;

    /**
     * id is not copied and stays 0; the key and timestamp from the response are kept.
     */
    public static OdometerReadingEntity FromOdoData(OdometerReadingResponse apiRes) {
        OdometerReadingEntity odometerReadingEntity = new OdometerReadingEntity();
        odometerReadingEntity.key = apiRes.getKey();
        odometerReadingEntity.timestamp = apiRes.getTimestamp();
        odometerReadingEntity.source = apiRes.getSource();
        odometerReadingEntity.measurementSystem = apiRes.getMeasurementSystem();
        odometerReadingEntity.value = apiRes.getValue();
        return odometerReadingEntity;
    }

    /**
     * Only value, measurement system and source are sent, so id, key and timestamp are dropped
     * from the body.
     */
    public OdoReadingBody toOdoReadingBody() {
        OdoReadingBody odoReadingBody = new OdoReadingBody();
        odoReadingBody.setValue(this.value);
        odoReadingBody.setMeasurementSystem(this.measurementSystem);
        odoReadingBody.setSource(this.source);
        return odoReadingBody;
    }
}
