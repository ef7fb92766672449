// Stand-in for Firebase Authentication (not served by the registry here): profile fields to change.
package com.google.firebase.auth;


public class UserProfileChangeRequest {
    private final String displayName;
    private final boolean displayNameSet;

    private UserProfileChangeRequest(String displayName, boolean displayNameSet) {
        this.displayName = displayName;
        this.displayNameSet = displayNameSet;
    }

    public String getDisplayName() {
        return displayName;
    }

    boolean isDisplayNameSet() {
        return displayNameSet;
    }

    /**
     * This stub's builder sets only the display name; the real builder also has setPhotoUri.
     */
    public static class Builder {
        private String displayName;
        private boolean displayNameSet;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            this.displayNameSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, displayNameSet);
        }
    }
}
