/*
 * Holds one lazily created shared instance; setLanguage sets code and name together, and both stay
 * null until it is first called.
 */
package app.lang.settings.store;

/**
 * Keeps the chosen language's code and name for the running app.
 */
public class LanguagePrefs {
    public static LanguagePrefs instance;
    public String code;
    public String name;

    public static LanguagePrefs getInstance() {
        if (instance == null) {
            instance = new LanguagePrefs();
        }
        return instance;
    }

    public void setLanguage(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
