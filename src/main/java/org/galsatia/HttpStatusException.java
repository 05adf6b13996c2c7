package org.galsatia;

/**
 * Exception for http code
 *
 */
public class HttpStatusException extends Exception {

    public HttpStatusException(String message) {

        super(message);
    }
}
