package unnamed;

/** How adding a playlist ended: added, refused as invalid (HTTP 400), or failed. */
public enum ConnectionStatus {
    Ok,
    Invalid,
    Failed
}
