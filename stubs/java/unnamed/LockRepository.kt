// Stand-in name for kotlinx.coroutines' read-only StateFlow view (asStateFlow), handing on to the flow it wraps.
package unnamed

import kotlinx.coroutines.flow.StateFlow

class LockRepository(state: StateFlow<Any?>) : StateFlow<Any?> by state
