// Stand-in for the pinyin library the app calls as pinyin.PinyinUtils (not served by Maven
// Central): only the member this app calls, handing the work to pinyin4j, which is served.
package pinyin

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

object PinyinUtils {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /** Each Chinese character becomes its pinyin, joined by [separator]; other characters stay. */
    fun toPinyin(text: String, separator: String): String =
        text.map { c ->
            PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.toString()
        }.joinToString(separator)
}
