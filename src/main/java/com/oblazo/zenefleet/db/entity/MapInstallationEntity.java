/*
 * Records one map installation for a user, country and maps mode, with its status, download id,
 * error code and licence value. equals compares user, mode, status, download id and licence value,
 * and ignores countryCode and errorCode.
 */
package com.oblazo.zenefleet.db.entity;

import com.oblazo.zenefleet.feature.licensing.InstallationStatus;

import java.util.Objects;

public class MapInstallationEntity {

    public String countryCode;

    public String mapsMode;

    public String userId = "";

    public InstallationStatus installationStatus;

    /**
     * Starts at -1 until a download id is assigned.
     */
    public long downloadId = -1;

    public int errorCode = 0;

    public int licenceAuth = 0;

    public MapInstallationEntity() {
    }

    public MapInstallationEntity(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "MapInstallationEntity: " + "Maps (" + countryCode + " - " + mapsMode + ") " + installationStatus + " download_id " + downloadId + " licence_auth " + licenceAuth + " error code " + errorCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Example: two entities that differ only in errorCode or countryCode compare equal.
        if (o instanceof MapInstallationEntity) {
            MapInstallationEntity entity = (MapInstallationEntity) o;
            return Objects.equals(userId, entity.userId) && Objects.equals(mapsMode, entity.mapsMode) && Objects.equals(installationStatus, entity.installationStatus) && downloadId == entity.downloadId && licenceAuth == entity.licenceAuth;
        }
        return false;
    }
}
