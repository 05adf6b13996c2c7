/*
 * An IOException subtype that adds only a message-taking constructor.
 */
package clean;

import java.io.IOException;

public class CacheIOException extends IOException {
    public CacheIOException(String mMessage) {

        super(mMessage);
    }
}
