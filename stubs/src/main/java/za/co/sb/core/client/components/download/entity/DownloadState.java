// Stand-in for the framework's download states.
package za.co.sb.core.client.components.download.entity;

public enum DownloadState {
    DOWNLOADED, FAILED
}
