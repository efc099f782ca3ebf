package unnamed

class TextClassifyCoroutine(
    val timeout: Long,
    completion: ka0<*>?,
    val classifierSource: WrapperSource,
    val text: CharSequence
) : tn3(2, completion as ka0<Any?>?), w41 {

    override fun j(p1: Any?, p2: Any?): Any? {
        return (q(
            p2 as ka0<*>,
            TextClassifierHelper.toTextClassifier(p1)
        ) as TextClassifyCoroutine).s(Unit)
    }

    override fun q(completion: ka0<*>, value: Any?): ka0<*> {
        // The argument passed to invoke is kept in input and turned into the classifier when the
        // body starts.
        val coroutine = TextClassifyCoroutine(timeout, completion as ka0<Any?>?, classifierSource, text)
        coroutine.input = value
        return coroutine
    }

    var input: Any? = null
    var label = 0

    /**
     * One suspension point: label 0 starts the classify call, label 1 only checks the resumed
     * result.
     */
    override fun s(result: Any?): Any? {
        when (label) {
            0 -> {
                we1.B(result)
                val textClassifier = TextClassifierHelper.toTextClassifier(input)
                // Must be set before classify runs, since a suspended call resumes this object
                // with label 1.
                this.label = 1
                val outcome =
                    classifierSource.classify(text, timeout, textClassifier, this)
                if (outcome === vb0.COROUTINE_SUSPENDED) {
                    return vb0.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                we1.B(result)
            }
            else -> {
                ph.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
