/*
 * Supplies the application's stylesheet, inheriting all behavior from TiStylesheet unchanged.
 */
package pl.bravarix.babyapp;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends
        TiStylesheet {
    public ApplicationStylesheet() {
        super();
    }
}
