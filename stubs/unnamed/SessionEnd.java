// Stand-in for the Salesforce Chat SDK's chat end reason (not served by any registry; the code names
// it SessionEnd in this package).
package unnamed;

public enum SessionEnd {
    Unknown,
    EndedByClient,
    EndedByAgent,
    NoAgentsAvailable,
    LiveAgentTimeout,
    NetworkError,
    VerificationError
}
