/*
 * Filters a list of transcriptions by a search query as a three-argument suspend lambda. invoke
 * takes the list, the query and a continuation, copies the first two into a fresh instance and
 * runs its body at once. The body returns either the list it was given or a new list of the
 * matches.
 */
package app.zenmenia.transcription;

import Q4.o_2;

import app.zenmenia.core.data.db.entity.TranscriptionEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlin.text.StringsKt;

public final class TranscriptionSearchFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List transcriptions;
    public String query;

    public TranscriptionSearchFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps one search's list and query from being overwritten by
        // another.
        TranscriptionSearchFilter transcriptionSearchFilter = new TranscriptionSearchFilter(3, (Continuation) obj3);
        transcriptionSearchFilter.transcriptions = (List) obj;
        transcriptionSearchFilter.query = (String) obj2;
        return transcriptionSearchFilter.invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List<TranscriptionEntity> list = this.transcriptions;
        String str = this.query;
        // A blank query keeps the full list; otherwise match case-insensitively on the formatted text.
        if (!StringsKt.isBlank(str)) {
            List<TranscriptionEntity> matches = new ArrayList<>();
            for (TranscriptionEntity transcription : list) {
                // With ignoreCase set to true, a query of "meet" matches the formatted text "Team
                // Meeting", and the matches keep their original order.
                if (StringsKt.contains(transcription.getFormattedText(), str, true)) {
                    matches.add(transcription);
                }
            }
            list = matches;
        }
        return list;
    }
}
