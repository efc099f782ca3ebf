// Stand-in for Compose foundation's ScrollingContainerNode as its observeReads lambda (DispatchCallable kind 18) writes it.
package unnamed;

public class ContentRowView {
    public ChannelData currentKey;
    public ChannelSnapshot selectedData;
}
