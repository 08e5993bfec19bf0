package app.zenmenia.language

typealias NavOptionsSpec = app.zenmenia.core.model.Language
