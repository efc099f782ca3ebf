/*
 * Runs one classification of text over range. invoke converts its first argument with
 * TextClassifierHelper.toTextClassifier, and create stores that value as input. invokeSuspend
 * converts input again and passes it with the text and range to classifierSource.classify.
 */
package unnamed

class TextClassifyCoroutine(
    val range: Long,
    completion: Continuation?,
    val classifierSource: WrapperSource,
    val text: CharSequence
) : BaseContinuation(2, completion), SuspendBlock {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p2 as Continuation,
            TextClassifierHelper.toTextClassifier(p1)
        ) as TextClassifyCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        val coroutine = TextClassifyCoroutine(range, completion, classifierSource, text)
        // Instances made only through the constructor keep input null; create is what fills it.
        coroutine.input = value
        return coroutine
    }

    var input: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val textClassifier = TextClassifierHelper.toTextClassifier(input)
                // Label 1 is set first, so a resume after classify suspends only rethrows a
                // failure before completing with Unit.
                this.label = 1
                val outcome =
                    classifierSource.classify(text, range, textClassifier, this)
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
            }
            else -> {
                ResultUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
