/*
 * Holds one translated sentence shown in MainActivity's word list.
 */
package app.ui.main.data;

public class SentenceItem {
    public String text;

    public SentenceItem(String text) {
        this.text = text;
    }
}
