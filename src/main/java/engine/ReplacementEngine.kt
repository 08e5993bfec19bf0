package engine

import app.zenmenia.core.data.db.dao.DictionaryDao

/** Applies the user's dictionary replacements to transcribed text. */
class ReplacementEngine(val dictionaryDao: DictionaryDao)
