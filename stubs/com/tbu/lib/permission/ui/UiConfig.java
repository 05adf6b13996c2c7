// Stand-in for the permission library (com.tbu.lib.permission), which no registry serves.
// Look of the library's permission screens: its accent colour.
package com.tbu.lib.permission.ui;

public class UiConfig {
    public final int color;

    private UiConfig(int color) {
        this.color = color;
    }

    public static class Builder {
        private int color;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public UiConfig build() {
            return new UiConfig(color);
        }
    }
}
