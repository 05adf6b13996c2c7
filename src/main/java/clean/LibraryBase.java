package clean;

/**
 * Update endpoints of the cloud config library.
 */
public abstract class LibraryBase implements Component<LibraryBase> {
    public abstract String getConfigUpdateUrl();

    public abstract String getFileUpdateUrl();

    @Override
    public Class<LibraryBase> getType() {
        return LibraryBase.class;
    }
}
