/*
 * Every call to createSpan throws NoWhenBranchMatchedException; its argument is never read.
 */
package text.spans;

import T.e_2;

import android.text.style.TtsSpan;

import kotlin.NoWhenBranchMatchedException;

public abstract class SpanUtils {

	public static final TtsSpan createSpan(e_2 target) {
		throw new NoWhenBranchMatchedException();
	}
}
