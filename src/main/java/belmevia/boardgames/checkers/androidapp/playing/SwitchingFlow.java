/*
 * Wraps a StateFlow so that collecting it routes the source's values through a
 * FilteredFlowCollector wrapped around the downstream collector. The variant chooses which mode
 * that collector uses. The wrapper holds only the source and the variant, so each collect call
 * starts its own collection of the source.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class SwitchingFlow implements Flow {
    // Selects which collector variant wraps the downstream collector.
    public final int variant;
    public final Flow source;

    public SwitchingFlow(StateFlow flow, int variant) {
        this.variant = variant;
        source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Variant 0 selects collector mode 0; any other value, including a negative one, selects
        // mode 1.
        int i = this.variant;
        Flow flow = this.source;
        switch (i) {
            case 0:
                Object collect = flow.collect(new FilteredFlowCollector(flowCollector, 0), continuation);
                // If the source collection suspends, the COROUTINE_SUSPENDED marker is passed back
                // so the caller resumes later. Otherwise the completed collection is reported as
                // Unit.
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
            default:
                Object collect2 = flow.collect(new FilteredFlowCollector(flowCollector, 1), continuation);
                return collect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect2 : Unit.INSTANCE;
        }
    }
}
