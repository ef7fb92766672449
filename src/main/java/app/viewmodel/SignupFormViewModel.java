/*
 * Holds the sign-up form's values across configuration changes and turns them into one of two
 * server requests. The full SignUpRequest carries email, password and activation code for a new
 * account. The FinishSignupRequest for a federated account sends only names, company, country and
 * locale. setFederatedResult prefills the form from a federated sign-in before the user edits it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.oblazo.zenefleet.model.server.FinishSignupRequest;
import com.oblazo.zenefleet.model.server.SignUpRequest;

import java.util.Map;

import app.api2.ApiClient;
import app.webauth.FederatedSignInResponse;

public class SignupFormViewModel extends ViewModel {
    private String email;
    private String password;
    private String firstName;
    private String lastName;
    /**
     * Phone, termsAccepted and newsletter are kept for the form but go into neither request.
     */
    private String phone;
    private String country;
    private String company;
    private String activationCode;
    private boolean termsAccepted;
    private boolean newsletter;
    private FederatedSignInResponse federatedResult;

    public FinishSignupRequest toFinishSignupRequest() {
        // The device locale is read when the request is built, not stored with the form.
        return new FinishSignupRequest(firstName, lastName, company, country, ApiClient.getDeviceLocale());
    }

    public SignUpRequest toSignUpRequest() {
        // Argument order follows the SignUpRequest constructor: names, email, company, password,
        // country, locale, then activation code.
        return new SignUpRequest(firstName, lastName, email, company, password, country, ApiClient.getDeviceLocale(), activationCode);
    }

    // Simple getters and setters for the class properties
    public String getCompany() {
        return company;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setFederatedResult(FederatedSignInResponse federatedResult) {
        this.federatedResult = federatedResult;
        // populate the initial form values
        email = federatedResult.getEmail();
        Map<String, Object> user = federatedResult.getUser();
        // Each key absent from the user map sets its field to null, overwriting anything typed
        // earlier; a present value must be a String or the cast throws ClassCastException.
        firstName = user.containsKey("firstName") ? (String) user.get("firstName") : null;
        lastName = user.containsKey("lastName") ? (String) user.get("lastName") : null;
        company = user.containsKey("company") ? (String) user.get("company") : null;
        country = user.containsKey("country") ? (String) user.get("country") : null;
    }
}
