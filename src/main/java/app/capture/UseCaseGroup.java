package app.capture;

import app.camera.CameraUseCase;

import java.util.List;

/** The use cases bound to a camera together. */
public final class UseCaseGroup {
    public final List<CameraUseCase> useCases;

    public UseCaseGroup(List<CameraUseCase> useCases) {
        this.useCases = useCases;
    }
}
