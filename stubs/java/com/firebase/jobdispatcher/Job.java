// Stand-in for Firebase JobDispatcher, which no registry serves: the description of one job, made
// with dispatcher.newJobBuilder()...build() and handed to FirebaseJobDispatcher.schedule.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job {
    final Class<? extends JobService> service;
    final String tag;
    final Bundle extras;
    final boolean recurring;
    final int lifetime;
    final boolean replaceCurrent;
    final Trigger trigger;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        extras = b.extras;
        recurring = b.recurring;
        lifetime = b.lifetime;
        replaceCurrent = b.replaceCurrent;
        trigger = b.trigger;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Bundle extras;
        private boolean recurring;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private boolean replaceCurrent;
        private Trigger trigger = Trigger.NOW;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /**
         * This stub checks only for a service, a tag and a recurring window, and throws
         * IllegalStateException; the library's build runs the dispatcher's validator instead,
         * which throws a ValidationException and checks more, such as the tag's length.
         */
        public Job build() {
            if (service == null) throw new IllegalStateException("A job needs a service");
            if (tag == null) throw new IllegalStateException("A job needs a tag");
            if (recurring && trigger.windowEnd <= 0) {
                throw new IllegalStateException("A recurring job needs an execution window");
            }
            return new Job(this);
        }
    }
}
