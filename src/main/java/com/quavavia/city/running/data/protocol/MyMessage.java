/*
 * Plain bean with three String fields, title, content and add_time, reached through getters and
 * setters and listed by toString.
 */
package com.quavavia.city.running.data.protocol;

public class MyMessage {

    private String title;
    private String content;
    /**
     * add_time is kept as a raw String, and no date parsing or formatting happens in this class.
     */
    private String add_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    @Override
    public String toString() {
        return "MyMessage{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", add_time='" + add_time + '\'' +
                '}';
    }
}
