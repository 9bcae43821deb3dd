/*
 * Plain data holder for an Umeng push payload: an outer object with msg_id, display_type, the int
 * random_min and a nested body. The body holds the visible text, the play flags and a custom
 * string. Field names follow the snake_case payload keys, so a JSON mapper that matches field
 * names can fill them directly. Each field is public and also has a getter and a setter.
 */
package com.syverio.pushlib;

public class UmPushInfo {

    public String msg_id;
    public BodyBean body;
    public String display_type;
    /**
     * An int, so it stays 0 when a mapper finds no such key in the payload.
     */
    public int random_min;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public int getRandom_min() {
        return random_min;
    }

    public void setRandom_min(int random_min) {
        this.random_min = random_min;
    }

    public static class BodyBean {

        public String after_open;
        public String ticker;
        public String title;
        /**
         * The play_* flags are kept as strings, not booleans, so callers must compare the text
         * themselves.
         */
        public String play_lights;
        public String text;
        public String play_vibrate;
        public String play_sound;
        /**
         * Only a raw string here; elsewhere in this library UMessage.custom is parsed as JSON into
         * a CustomPushMsgInfo, which this class does not do.
         */
        public String custom;

        public String getAfter_open() {
            return after_open;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlay_lights() {
            return play_lights;
        }

        public void setPlay_lights(String play_lights) {
            this.play_lights = play_lights;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPlay_vibrate() {
            return play_vibrate;
        }

        public void setPlay_vibrate(String play_vibrate) {
            this.play_vibrate = play_vibrate;
        }

        public String getPlay_sound() {
            return play_sound;
        }

        public void setPlay_sound(String play_sound) {
            this.play_sound = play_sound;
        }

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }
    }
}
