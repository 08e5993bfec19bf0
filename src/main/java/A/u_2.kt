package A

/** The merged one-argument library lambdas, whose copy is [app.ui.callbacks.MultiLambda] (DragTargetNode builds kind 9). */
typealias u_2 = app.ui.callbacks.MultiLambda
