/*
 * Request objects render themselves as the SOAP XML body that ServiceExecutor posts.
 */
package _pl.draralia.ws;

import java.io.Serializable;

public interface ToSoap extends Serializable {
    String toSoap();
}
