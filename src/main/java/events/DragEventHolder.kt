package events

/** ui's `DragAndDropEvent`, whose copy is [F3.i]. */
typealias DragEventHolder = F3.i
