/*
 * Plain holder of a live room's cover, link, title, host and notice.
 */
package app.artisan.select.bean;

public class LiveRoomInfo {
    public String coverUrl;
    public String roomUrl;
    public boolean flag;
    public String title;
    public String hostAvatar;
    public String hostName;
    public String notice;
}
