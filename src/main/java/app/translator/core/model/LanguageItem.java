/*
 * Plain pair of display name and language code for LanguageAdapter rows.
 */
package app.translator.core.model;

public class LanguageItem {
    public String name;
    public String code;
}
