package app.zenmenia.ui

/** The traverse key of [DragTargetNode] (ui's `DragAndDropTraversableKey`). */
object DragTargetTraverseKey
