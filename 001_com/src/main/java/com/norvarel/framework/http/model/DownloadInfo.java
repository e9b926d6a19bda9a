package com.norvarel.framework.http.model;

/**
 * Where a download goes: first tempPath (with its progress file), then copied to savePath. With
 * sync the whole download runs on the calling thread.
 */
public class DownloadInfo {
    public String tempPath;
    public String tempProgressPath;
    public String savePath;
    public boolean sync;
}
