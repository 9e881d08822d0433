package loader;

import java.net.URI;

/** A checked failure about one URI (base of the DRM loader's errors). */
public class UriException extends Exception {
    private final URI uri;

    public UriException(URI uri, String message) {
        super(message);
        this.uri = uri;
    }

    public UriException(URI uri, String message, Throwable cause) {
        super(message, cause);
        this.uri = uri;
    }

    public URI getUri() {
        return uri;
    }
}
