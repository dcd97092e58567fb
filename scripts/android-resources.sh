#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied to target/aar onto the
# class paths, makes R with Debian's aapt for the app, its libraries and the base library, and
# writes the test_config.properties that tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
app_package=antara.systemhaus.com.android_leathermaterial_stock_taking
packages=antara.systemhaus.com.base
res_args=()

unpack() { # $1: folder of AARs, $2: where their classes go; test-only AARs bring no resources
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$2" = $target/test-classes ] && [ -e "$target/aar/main/$(basename "$aar")" ] && continue
        dir=$target/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
        done
        if [ "$2" = $target/classes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
            packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        fi
    done
}
unpack $target/aar/main $target/classes
unpack $target/aar/test $target/test-classes

mkdir -p $target/generated-sources/r $target/android $target/test-classes/com/android/tools $target/tmp
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $target/generated-sources/r \
    --extra-packages "$packages" -F $target/android/resources.ap_

cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/android/resources.ap_
android_custom_package=$app_package
PROPS
