/*
 * Turns a LanguageList into an Android LocaleList, either wrapped in a LocaleSpan for styled text
 * or set as the text locales of a paint. Both methods build the list the same way, one Locale per
 * language in iteration order.
 */
package locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import intl.Language;
import intl.LanguageList;

import ui.text.paint.ComposeTextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LocaleSpanFactory {
   public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

   public final Object toLocaleSpan(LanguageList languages) {
      // The initial capacity is the list's size when it is a Collection, otherwise 10.
      Collection<Locale> locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
      Iterator<Language> iterator = languages.iterator();

      while (iterator.hasNext()) {
         Language language = iterator.next();
         // Each Language's locale field must hold a java.util.Locale for this cast to succeed.
         locales.add((Locale) language.locale);
      }

      Locale[] elements = locales.toArray(new Locale[0]);
      Locale[] resultList = Arrays.copyOf(elements, elements.length);
      LocaleList localeList = new LocaleList(resultList);
      // The span is returned as Object, so callers must cast it to use it as a LocaleSpan.
      return new LocaleSpan(localeList);
   }

   public final void setTextLocales(ComposeTextPaint textPaint, LanguageList languages) {
      Collection<Locale> locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
      Iterator<Language> iterator = languages.iterator();

      while (iterator.hasNext()) {
         Language language = iterator.next();
         locales.add((Locale) language.locale);
      }

      Locale[] elements = locales.toArray(new Locale[0]);
      Locale[] resultList = Arrays.copyOf(elements, elements.length);
      LocaleList localeList = new LocaleList(resultList);
      textPaint.setTextLocales(localeList);
   }
}
