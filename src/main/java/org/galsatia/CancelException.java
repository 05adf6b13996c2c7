/*
 * IOException subtype thrown on cancellation, so I/O failure handlers receive it.
 */
package org.galsatia;

import java.io.IOException;

public class CancelException extends IOException {
}
