#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies onto the class paths and
# compiles the app's resources together with the libraries' by Debian's aapt into target/resources.ap_,
# with the R classes in target/generated-sources/r, and points Robolectric at the result.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-x" "$T/generated-sources/r" "$T/lstar/res/values"

# Unzips an AAR, puts its classes.jar and libs/*.jar on the given class path folder, echoes its dir.
unpack() {
    local dir="$T/aar-x/$(basename "$1" .aar)"
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 'module-info.class'
    done
    echo "$dir"
}

res_args=(-S src/main/res)
packages=()
for aar in "$T"/aars/*.aar; do
    dir=$(unpack "$aar" "$T/classes")
    if [ -d "$dir/res" ]; then
        # aapt 10 reads neither <id name=".."/> nor a format on an android: attr.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in "$T"/test-aars/*.aar; do
    [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes" >/dev/null
done

# framework-res (API 29) lacks android:lStar, which androidx core uses: a tiny apk of package
# "android" supplies it.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$T/lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$T/lstar/res/values/values.xml"
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -I "$FW" -F "$T/lstar.apk"

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.welvitor.funnywalk$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I "$FW" -I "$T/lstar.apk" \
    -J "$T/generated-sources/r" --extra-packages "$extra" \
    -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 || { grep -v 'beyond type entryCount' "$T/aapt.log"; exit 1; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.welvitor.funnywalk
PROPS
