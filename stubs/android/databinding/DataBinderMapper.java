// Stand-in for the class the Android data-binding compiler generates from the app's layouts (no such
// compiler runs here): which binding class a layout root belongs to, told by its "layout/<name>_0" tag.
// The classes are named, not referenced, so a binding whose callers are not built yet stays out.
package android.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class DataBinderMapper {
    private static final String BINDING = "com.cyvofen.dict.binding.";
    private static final String DATABINDING = "com.cyvofen.dict.databinding.";
    private static final Map<String, String> CLASS_BY_LAYOUT = new HashMap<>();

    static {
        CLASS_BY_LAYOUT.put("lookup_wiki_3rd_enmean_element", BINDING + "LookupWikiEnmeanElementBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_3rd_enmean", BINDING + "LookupWikiItemEnmeanBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_header", BINDING + "LookupWikiItemHeaderBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_more_sentence", BINDING + "LookupWikiItemMoreSentenceBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_phrase", BINDING + "LookupWikiItemPhraseBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_pictogram", BINDING + "LookupWikiItemPictogramBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_sentence", BINDING + "LookupWikiItemSentenceBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_text", BINDING + "LookupWikiItemTextBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_video", BINDING + "VideoBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_word_compare", BINDING + "LookupWikiItemWordCompareBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_word_deform", BINDING + "LookupWikiItemWordDeformBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_item_word_topic", BINDING + "LookupWikiItemWordTopicBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_list", BINDING + "LookupWikiListBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_phrase_element", BINDING + "LookupWikiPhraseElementBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_sentence_element", BINDING + "LookupWikiSentenceElementBinding");
        CLASS_BY_LAYOUT.put("lookup_wiki_word_deform_element", BINDING + "LookupWikiWordDeformElementBinding");
        CLASS_BY_LAYOUT.put("fragment_similar_word_dialog", BINDING + "SimilarWordDialogBinding");
        CLASS_BY_LAYOUT.put("compare_word_dialog", BINDING + "CompareWordDialogBinding");
        CLASS_BY_LAYOUT.put("word_translate_view", BINDING + "WordTranslateViewBinding");
        CLASS_BY_LAYOUT.put("wiki", DATABINDING + "WikiBinding");
        CLASS_BY_LAYOUT.put("compare_word", DATABINDING + "CompareWordBinding");
        CLASS_BY_LAYOUT.put("error_wiki_feedback", DATABINDING + "ErrorWikiFeedbackBinding");
        CLASS_BY_LAYOUT.put("collect_word_list", DATABINDING + "CollectWordListBinding");
        CLASS_BY_LAYOUT.put("setting", DATABINDING + "SettingBinding");
        CLASS_BY_LAYOUT.put("vocab_test", DATABINDING + "VocabTestBinding");
        CLASS_BY_LAYOUT.put("activity_auth", DATABINDING + "AuthBinding");
        CLASS_BY_LAYOUT.put("stats_layout", DATABINDING + "StatsLayoutBinding");
    }

    /** The binding of an inflated layout root; null when the root carries no known layout tag. */
    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        // A tag that is missing or not of the form "layout/<name>_0" gives null here, and so does
        // a qualified tag such as "layout-land/<name>_0". The generated mapper checks qualified
        // tags too, and for a layout it knows it throws a RuntimeException on a null tag and an
        // IllegalArgumentException on a tag that does not match.
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
            return null;
        }
        String layout = ((String) tag).substring("layout/".length(), ((String) tag).length() - "_0".length());
        // The binding class follows from the tag alone, and layoutId is never read, unlike the
        // generated mapper, which switches on layoutId first.
        String className = CLASS_BY_LAYOUT.get(layout);
        if (className == null) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding class " + className + " for layout " + layout, e);
        }
    }
}
