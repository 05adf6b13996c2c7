// Stand-in for the self-update SDK's obfuscated updater type (com.nox.update.b), which no
// registry serves. The app only names it as a return type.
package com.nox.update;

public class b {
}
