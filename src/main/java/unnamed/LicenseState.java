package unnamed;

/** A step's verdict on a licence record. */
public interface LicenseState {
}
