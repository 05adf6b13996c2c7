package clean;

/**
 * The user refused the privacy policy.
 */
public class PrivacyDisallowEvent {
}
