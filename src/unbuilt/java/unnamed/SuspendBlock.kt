/*
 * Gathers independent suspend steps, each reading or updating only the objects passed in and
 * sharing no state with the others, so no call order between them is required.
 */
package unnamed

import android.content.SharedPreferences
import android.view.View

import app.briteto.player.R

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

// Never returns normally.
internal suspend fun caseZero(source: mw0, action: suspend (Any?) -> Unit) {
    r91.L(source, action)
}

internal suspend fun caseOne(trigger: u61?, flag: hd2) {
    // A null trigger leaves flag untouched; otherwise flag reads true only while the ka4.l(900L)
    // call runs.
    if (trigger != null) {
        flag.setValue(true)
        ka4.l(900L)
        flag.setValue(false)
    }
}

internal suspend fun caseTwo(target: lw2, value: mw0) {
    target.c(value)
}

internal suspend fun caseThree(source: m03, key: gf1) = source.a(key, 1)

internal suspend fun caseFour(owner: kd, scope: ub0) {
    owner.x.a().d(qm0(6, owner, scope))
}

internal suspend fun caseFive(delta: ao0, target: a93) {
    // delta.b selects the sign: true gives l24.f(-1f, delta.a), false gives l24.f(1f, delta.a).
    val direction: Float = if (delta.b) {
        -1f
    } else {
        1f
    }
    target.a0.c(l24.f(direction, delta.a), false)
}

internal suspend fun caseSix(model: zc3, text: String) {
    val repository = model.b
    val lyrics = mx3.Y(dh0.l, g(repository, text, null, 22))
    model.f.i(lyrics)
    if (lyrics is g3) model.f()
}

internal suspend fun caseSeven(model: zc3) {
    val mr = model.d
    val repository = model.b
    val res: tk0 = mx3.Y(dh0.l, cg0(repository, null, 5))
    val data: Any? = when (res) {
        is pk0 -> {
            // A pk0 with b set yields c61; a Trial not hidden by the trial_reminder_hidden
            // preference yields a61 only when daysUntil is zero or more, else z51.
            when {
                res.b -> c61(res.a)
                res.a.b == cl0.Trial &&
                        !(model.c.k as SharedPreferences).getBoolean("trial_reminder_hidden", false) -> {
                    val diff = System.currentTimeMillis().daysUntil(res.a.c)
                    // A null day count falls back to -1, so it yields z51; a count of 0 still
                    // yields a61.
                    if ((diff?.toInt() ?: -1) >= 0) {
                        a61(res.a)
                    } else {
                        z51
                    }
                }
                else -> z51
            }
        }
        is qk0 -> y51(res.a, res.b)
        sk0 -> b61(true, null)
        is rk0 -> b61(false, res.a)
    }
    mr.j(null, data)
}

internal suspend fun caseEight(source: il) {
    // The do-while runs its body once before testing, so a count of zero would still forward one
    // element; check rejects that case with IllegalStateException.
    check(((source.n as ub).k as AtomicInteger).get() > 0)
    // Receives and forwards one element per remaining count.
    do {
        // With a count of 3 the body runs three times, decrementAndGet returning 2, 1, then 0.
        y91.t((source.k as ub0).g())
        val action = source.l as suspend (Any?) -> Unit
        action((source.m as wt).u())
    } while (((source.n as ub).k as AtomicInteger).decrementAndGet() != 0)
}

internal suspend fun caseNine(holder: gc2, target: uh3) {
    be3.k(holder.a, ku(target, 2))
}

internal suspend fun caseTen(state: pg3, value: cc) {
    state.v.setValue(true)
    vk1.p(rd2(md2.UserInput, state.A, value, state.z, null))
    state.v.setValue(false)
}

internal suspend fun caseEleven(collector: d01, flow: pm3) {
    flow.d(qm0(8, o13(), collector))
}

internal suspend fun caseTwelve(holder: hu, spec: fg) {
    of.a(holder.c as of, 0.0f, spec, 12)
}

internal suspend fun caseThirteen(first: ul1, second: ow2) {
    first.y()
    second.c()
}

internal suspend fun caseFourteen(value: Any?, collector: d01) {
    collector.g(value)
}

internal suspend fun caseFifteen(model: r54) {
    val mr = model.e
    val loader = model.b
    val request = model.d
    try {
        mr.i(loader.l(request, false))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return
    }
}

internal suspend fun caseSixteen(model: r54, item: y44) {
    model.c.b(item.a)
}

internal suspend fun caseSeventeen(compositionContext: f13, view: View) {
    // The finally block runs whether eu.B completes, throws or is cancelled.
    try {
        eu.B(compositionContext.u, pd0(2, null, 2))
    } finally {
        // Clear the tag only if the view still points at this context.
        val composerThief = w84.a(view)
        if (composerThief == compositionContext) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
