/*
 * Persists the content refresh policy in the "content_refresh" preferences and mirrors it in an
 * observable state. The state is seeded from storage on construction and updated on each setPolicy
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class RefreshPolicyStore {
    public final SharedPreferences prefs;
    public final StateHolder policyFlow;
    public final LockRepository policyHolder;

    public RefreshPolicyStore(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("content_refresh", 0);
        this.prefs = sharedPreferences;
        Object storedPolicy;
        // A missing key becomes an empty string, which valueOf rejects just as it rejects an
        // unknown stored name. Both failures are caught and fall back to Manual.
        try {
            String string = sharedPreferences.getString("policy", null);
            if (string == null) {
                string = "";
            }
            storedPolicy = RefreshPolicy.valueOf(string);
        } catch (Throwable th) {
            storedPolicy = new ResultFailure(th);
        }
        StateHolder stateHolder = CoroutineUtils.createState(storedPolicy instanceof ResultFailure ? RefreshPolicy.Manual : storedPolicy);
        this.policyFlow = stateHolder;
        this.policyHolder = new LockRepository(stateHolder);
    }

    public final void setPolicy(RefreshPolicy policy) {
        // apply writes the preference asynchronously, while the in-memory state is updated at
        // once, so observers see the new policy before it reaches disk.
        this.prefs.edit().putString("policy", policy.name()).apply();
        this.policyFlow.updateState(null, policy);
    }
}
