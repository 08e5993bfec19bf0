package dragdrop

/** ui's `DragAndDropNode`, whose copy is [app.zenmenia.ui.DragTargetNode]. */
typealias DragAndDropTargetNode = app.zenmenia.ui.DragTargetNode
