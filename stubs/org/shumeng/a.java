// Stand-in for the Shumeng statistics SDK (org.shumeng), which no registry serves:
// the callback handed to b.a; the SDK stand-in never calls it back.
package org.shumeng;

public class a {
}
