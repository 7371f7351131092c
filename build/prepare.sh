#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class paths
# and makes R and the resources apk with aapt.
#   prepare.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
android_jar=$2
root=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # <aar dir> <classes dir> <kind>
    local aar name dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        # the test folder holds the compile AARs too: those are unpacked once, with the app
        if [ "$3" = test ] && [ -e "$target/aars/$name.aar" ]; then continue; fi
        dir=$work/$3/$name
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qq -o "$jar" -d "$2"; fi
        done
    done
}
unpack "$target/aars" "$target/classes" main
unpack "$target/test-aars" "$target/test-classes" test
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA

res_args=(-S "$root/src/main/res")
packages=()
for dir in "$work"/main/*; do
    # androidx resources repeat the support library's (same attrs, newer formats aapt rejects);
    # their R classes are still made, from the support library's entries of the same names
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$(basename "$dir")" != androidx.* ]]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
# their ids are made all the same: their classes look them up (androidx.core's ViewCompat, from
# the flexbox layout)
mkdir -p "$work/androidx-ids/values"
{ echo '<resources>'; cat "$work"/main/androidx.*/res/values/values.xml | grep -o '<item [^>]*type="id"/>' | sort -u
  echo '</resources>'; } > "$work/androidx-ids/values/ids.xml"
res_args+=(-S "$work/androidx-ids")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I "$android_jar" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    "${res_args[@]}" "${assets[@]}" --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_custom_package=ru.fenranor.lingo
PROPS
