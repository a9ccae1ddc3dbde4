// Stand-in for the framework's download record: the outcome of FlowController.download.
package za.co.sb.core.client.components.download.entity;

public class Download {

    private final DownloadState state;

    public Download(DownloadState state) {
        this.state = state;
    }

    public DownloadState getState() {
        return state;
    }
}
