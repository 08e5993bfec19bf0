package app.zenmenia.transcription;

import Q4.o_2;

import app.zenmenia.core.data.db.entity.TranscriptionEntity;

import java.util.ArrayList;
import java.util.List;

import k2.K_2;

import m5.g_2;

/**
 * Combines the latest list and query into the visible list; arity 3 is list, query and
 * continuation.
 */
public final class TranscriptionSearchFilter extends W4.i implements e5.f_2 {
    public List transcriptions;
    public String query;

    public TranscriptionSearchFilter(int arity, U4.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps concurrent combinations from sharing the list and query
        // fields.
        TranscriptionSearchFilter transcriptionSearchFilter = new TranscriptionSearchFilter(3, (U4.c_2) obj3);
        transcriptionSearchFilter.transcriptions = (List) obj;
        transcriptionSearchFilter.query = (String) obj2;
        return transcriptionSearchFilter.invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        K_2.K0(obj);
        List<TranscriptionEntity> list = this.transcriptions;
        String str = this.query;
        // A blank query keeps the full list; otherwise match case-insensitively on the formatted text.
        if (!g_2.h0(str)) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : list) {
                // Substring match with ignore-case on; for example query "meet" keeps an entry
                // whose text contains "Meeting".
                if (g_2.X(((TranscriptionEntity) obj2).getFormattedText(), str, true)) {
                    arrayList.add(obj2);
                }
            }
            // Matches keep their original order; with no matches an empty list is returned.
            list = arrayList;
        }
        return list;
    }
}
