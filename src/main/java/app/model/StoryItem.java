package app.model;

import java.io.Serializable;

/**
 * One story of a chapter: its title, list image, HTML page and audio. It travels to
 * WebViewActivity as the "story" extra.
 */
public class StoryItem implements Serializable {

    String title;
    int imageResId;
    String html;
    int audioResId;

    public StoryItem(String title, int imageResId, String html, int audioResId){

        this.title = title;
        this.imageResId = imageResId;
        this.html = html;
        this.audioResId = audioResId;

    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }

    public int getAudioResId() {
        return audioResId;
    }
}
