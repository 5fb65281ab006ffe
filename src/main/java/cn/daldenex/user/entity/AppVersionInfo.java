/*
 * Read-only release record: a numeric version code, a version name and a download link, with
 * getters only.
 */
package cn.daldenex.user.entity;

public class AppVersionInfo {
    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
